// Stand-in for the Supersonic SDK's error; its listeners take one and read nothing from it.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
