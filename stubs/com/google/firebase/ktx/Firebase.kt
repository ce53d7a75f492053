// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx): the object
// the ktx extensions hang on. Written in Kotlin because Kotlin code calls extensions on it, which Java can't declare.
package com.google.firebase.ktx

object Firebase
