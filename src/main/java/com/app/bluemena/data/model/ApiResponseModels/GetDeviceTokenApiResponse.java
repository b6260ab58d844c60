/*
 * Holds just the code and message from ApiResponse.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class GetDeviceTokenApiResponse extends ApiResponse {
}
