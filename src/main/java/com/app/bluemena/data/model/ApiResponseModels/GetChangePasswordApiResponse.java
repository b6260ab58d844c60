/*
 * Only the inherited code and message come back here.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class GetChangePasswordApiResponse extends ApiResponse {
}
