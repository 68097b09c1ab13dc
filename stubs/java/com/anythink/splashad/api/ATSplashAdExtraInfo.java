// Stand-in for the TopOn ad SDK (com.anythink): extra details of a dismissed splash ad.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
