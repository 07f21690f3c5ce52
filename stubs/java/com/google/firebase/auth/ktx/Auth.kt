// Stand-in for the Kotlin extension of Firebase Authentication (firebase-auth-ktx, not served on
// Maven Central): Firebase.auth, the auth stand-in's instance.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
