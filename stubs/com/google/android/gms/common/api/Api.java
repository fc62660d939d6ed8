// Stand-in for Play services' Api (sign-in service, not rebuilt): names a service a client asks for.
package com.google.android.gms.common.api;

public final class Api {
}
