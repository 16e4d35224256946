/*
 * Holds the app id, project id and key pair passed to AAIClient.
 */
package com.tencent.speechkit

object SSMSpeechConstant {
     const val AppId = 0
     const val SecretId = "YOUR_SECRET_ID"
     const val Secretkey = "YOUR_SECRET_KEY"
     const val ProjectId = 0
}
