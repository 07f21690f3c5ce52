// Stand-in for the Samsung Accessory SDK's SAPeerAgent (com.samsung.android.sdk.accessory), which
// no Maven registry serves: a peer agent on a watch. The app calls none of its members, and none
// is ever found here.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
}
