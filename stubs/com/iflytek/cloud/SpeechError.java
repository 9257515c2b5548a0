// Plain stand-in for the iFlytek speech SDK: an error a synthesis may end with.
package com.iflytek.cloud;

/**
 * In this stub the error carries no code or description, unlike iFlytek's class, which has
 * getErrorCode and getErrorDescription.
 */
public class SpeechError extends Exception {
}
