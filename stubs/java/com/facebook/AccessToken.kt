// Stand-in for the Facebook SDK's AccessToken: the token string the app reads.
package com.facebook

class AccessToken(val token: String)
