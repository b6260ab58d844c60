/*
 * Static slot holding one order entry, shared by any code in the process that reads or writes it.
 */
package com.app.bluemena.utils;

import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;

public class GetAllOrderDatumList {

    public static GetAllOrdersApiResponse.Datum getAllOrdersDatum;
}
