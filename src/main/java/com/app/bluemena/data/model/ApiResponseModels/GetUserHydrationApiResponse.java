/*
 * Only the inherited code and message are read.
 */
package com.app.bluemena.data.model.ApiResponseModels;

public class GetUserHydrationApiResponse extends ApiResponse {
}
