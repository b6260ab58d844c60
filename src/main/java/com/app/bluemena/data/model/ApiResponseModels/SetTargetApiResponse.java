/*
 * Carries nothing beyond the inherited code and message.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class SetTargetApiResponse extends ApiResponse {
}
