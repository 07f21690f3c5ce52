// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): only the member
// the app calls. The served library needs a FirebaseApp, which the app never initializes, and
// getInstance() then throws. Here a long dynamic link (one whose URI names its deep link in the
// "link" parameter) yields that deep link; a short link would need Firebase's servers, so it and
// any other intent yield no link, as the library answers for an intent without one.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() { return instance; }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
