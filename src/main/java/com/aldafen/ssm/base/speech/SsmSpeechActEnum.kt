/*
 * Maps each constant to an activity-style screen name string; value is a var, so it can be
 * reassigned.
 */
package com.aldafen.ssm.base.speech

enum class SsmSpeechActEnum constructor(var value: String) {

    PUBLISH_ACTIVITY("PublishActivity"),
    RECORDERACTIVITY("RecorderActivity"),
    PUBLISHVIDEOACTIVITY("PublishVideoActivity"),
    SEARCHACTIVITY("SearchActivity"),
    PICTURETEXTPUBLISHACTIVITY("PictureTextPublishActivity"),
    QSLSEDITACTIVITY("QslsEditActivity");
}
