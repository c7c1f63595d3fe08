// Stand-in for the Supersonic SDK's error: a code and a message.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
	public final int code;
	public final String message;

	public SupersonicError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
