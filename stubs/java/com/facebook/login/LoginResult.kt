// Stand-in for the Facebook SDK's LoginResult: the access token the app reads.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
