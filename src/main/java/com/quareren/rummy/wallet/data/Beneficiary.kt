/*
 * Holds one payout beneficiary with a bank account number, IFSC code or UPI id, and derives a
 * display label and an account string from whichever one is filled.
 */
package com.quareren.rummy.wallet.data

class Beneficiary(

        val _id: String = "",
        val bank_acct_no: String = "",
        val bank_ifsc_code: String = "",
        val beneficiary_type: String = "",
        val is_primary: Boolean = false,
        val name_as_per_bank: String = "",
        val status: String = "",
        val upi_id: String = "",
){
        /**
         * The bank account is checked first. With both fields set the label is "Bank Transfer",
         * and with neither set it is an empty string.
         */
        fun getAccountNameByType() : String{
                if(bank_acct_no.isNotEmpty()){
                        return "Bank Transfer"
                }else if(upi_id.isNotEmpty()){
                        return "UPI"
                }
                return ""
        }

        /**
         * Uses the same order as getAccountNameByType, so the value returned always matches the
         * label. The value is returned unchanged.
         */
        fun getFormattedAccNumber() : String{
                if(bank_acct_no.isNotEmpty()){
                        return bank_acct_no
                }else if(upi_id.isNotEmpty()){
                        return upi_id
                }
                return ""
        }
}
