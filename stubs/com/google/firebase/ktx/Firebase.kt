// Stand-in for com.google.firebase.ktx.Firebase of firebase-common-ktx (not served by the registry); the ktx
// extensions (analytics, remoteConfig) hang on it.
package com.google.firebase.ktx

object Firebase
