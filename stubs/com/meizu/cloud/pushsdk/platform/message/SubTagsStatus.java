// Stand-in for Meizu push (com.meizu.cloud.pushsdk): status passed to the receiver.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {}
