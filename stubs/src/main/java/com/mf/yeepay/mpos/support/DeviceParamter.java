package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's DeviceParamter (not served): the values a
 * reader keeps for the host (terminal and merchant numbers, batch and flow numbers, sign-in state,
 * totals, versions, dates, serial number).
 */
public enum DeviceParamter {
    DeviceParamTrmnlNo, DeviceParamMerchNo, DeviceParamBatchNo, DeviceParamFlowNo, DeviceParamSignFlag,
    DeviceParamSettleFlag, DeviceParamParamterVersion, DeviceParamParamterTaskId, DeviceParamSoftVersion,
    DeviceParamSoftTaskId, DeviceParamMerchNm, DeviceParamDebitTotalAmount, DeviceParamDebitTotalCount,
    DeviceParamCreditTotalAmount, DeviceParamCreditTotalCount, DeviceParamSignedDate,
    DeviceParamLastOrderPrintStatus, DeviceParamMerchCode, DeviceParamUpadteUrl, DeviceParamUnconfirmRecord,
    DeviceParamTmsFlag, DeviceParamPosYear, DeviceParamPosDate, DeviceParamPosSN
}
