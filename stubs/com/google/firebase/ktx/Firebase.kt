// Stand-in for firebase-common-ktx's Firebase receiver object.
package com.google.firebase.ktx

/** The receiver of the Firebase product extensions, such as `Firebase.analytics`. */
object Firebase
