// Stand-in for an AppLovin SDK internal (the AppLovin SDK is not served here): the ad response a
// mapper turns into an ad.
package com.applovin.impl;

public class m5 {
}
