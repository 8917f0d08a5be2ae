// Stand-in for the ads SDK's preload configuration.
package com.google.android.gms.ads.internal.client;

public class zzfp {
}
