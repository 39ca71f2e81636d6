// Stand-in for Amazon's ad view, an ad service that is not rebuilt here; the app only names the type.
package com.amazon.device.ads;

public class AdLayout {
}
