/*
 * Carries only the shared code and message.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

public class TabTitleResponse extends BaseResponse {
}
