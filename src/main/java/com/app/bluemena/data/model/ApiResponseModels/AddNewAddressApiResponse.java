/*
 * Carries only the inherited code and message of ApiResponse.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class AddNewAddressApiResponse extends ApiResponse {
}
