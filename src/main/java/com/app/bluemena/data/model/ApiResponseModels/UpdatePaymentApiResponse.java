/*
 * Holds only the code and message of ApiResponse.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class UpdatePaymentApiResponse extends ApiResponse {
}
