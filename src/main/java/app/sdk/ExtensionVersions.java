/*
 * Reports the version of extension 1000000 through two eagerly created singletons, returning 0 on
 * devices below API level 30.
 */
package app.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public final class ExtensionVersions {

    public static final @NotNull ExtensionVersions instance = new ExtensionVersions();

    public int getExtensionVersion() {
        // SdkExtensions arrived in API level 30, so it is reached only past this check.
        if (Build.VERSION.SDK_INT >= 30) return SdkExtension.instance.getExtensionVersion();
        return 0;
    }

    public static final class SdkExtension {

        public static final @NotNull SdkExtension instance = new SdkExtension();

        public int getExtensionVersion() {
            // 1000000 is the extension id of the AdServices module
            return SdkExtensions.getExtensionVersion(1000000);
        }
    }

}
