// Stand-in for firebase-database-ktx's Firebase.database(url): the FirebaseDatabase stand-in for that URL.
// Written in Kotlin because the app calls it as an extension of Firebase, which a Java method can't be.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)
