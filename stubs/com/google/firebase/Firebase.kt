// Stand-in for com.google.firebase.Firebase, the Kotlin entry object of firebase-common 20.4+ (not served at a version
// that fits); the extensions of the Firebase stand-ins hang on it.
package com.google.firebase

object Firebase
