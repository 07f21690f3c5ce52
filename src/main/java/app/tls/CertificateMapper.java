/*
 * Declares one operation that maps a non-null X.509 certificate to a certificate.
 */
package app.tls;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;

public interface CertificateMapper {
    X509Certificate mapCertificate(@NotNull X509Certificate certificate);
}
