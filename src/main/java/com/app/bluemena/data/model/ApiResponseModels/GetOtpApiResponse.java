/*
 * Adds nothing to the code and message of ApiResponse.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class GetOtpApiResponse extends ApiResponse {
}
