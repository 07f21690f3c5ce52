/*
 * Implements r_2 purely by delegation: a() returns whatever b_2.c() builds, and b hands itself,
 * the Uri and the response headers to q_2.a.
 */
package T4;

import S4.l_2;
import S4.q_2;
import S4.r_2;

import android.net.Uri;

import java.util.Map;

public final class a_2 implements r_2 {
    @Override
    public final l_2[] a() {
        return b_2.c();
    }

    @Override
    public l_2 [] b(Uri uri, Map responseHeaders) {
        return q_2.a(this, uri, responseHeaders);
    }
}
