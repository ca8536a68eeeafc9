package nfc.emv;

import com.github.devnied.emvnfccard.model.enums.CountryCodeEnum;
import com.github.devnied.emvnfccard.model.enums.CurrencyEnum;
import com.github.devnied.emvnfccard.model.enums.TransactionTypeEnum;
import com.github.devnied.emvnfccard.iso7816emv.EmvTags;
import fr.devnied.bitlib.BytesUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/** Builds the terminal-side value for a requested tag, sized to the requested length. */
public final class EmvDataGenerator {
    /**
     * A single SecureRandom is shared by all calls and supplies the unpredictable number.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * The result is always tagLength.getLength() bytes. Unknown tags return all zeros.
     */
    public static byte[] generateValue(TagLength tagLength) {
        byte[] data = new byte[tagLength.getLength()];
        byte[] parsedData;
        if (tagLength.getTag() == EmvTags.TERMINAL_TRANSACTION_QUALIFIERS) {
            ByteRegister register = new ByteRegister();
            register.adjustFirstByteA();
            register.adjustFirstByteB();
            parsedData = register.getBytes();
        } else if (tagLength.getTag() == EmvTags.TERMINAL_COUNTRY_CODE) {
            String cntry = String.valueOf(CountryCodeEnum.FR.getNumeric());
            // The width passed is twice the byte length, e.g. 4 for a 2-byte field.
            cntry = StringUtils.leftPad(cntry, tagLength.getLength() * 2, "0");
            parsedData = BytesUtils.fromString(cntry);
        } else if (tagLength.getTag() == EmvTags.TRANSACTION_CURRENCY_CODE) {
            String currencyCode = String.valueOf(CurrencyEnum.EUR.getISOCodeNumeric());
            currencyCode = StringUtils.leftPad(currencyCode, tagLength.getLength() * 2, "0");
            parsedData = BytesUtils.fromString(currencyCode);
        } else if (tagLength.getTag() == EmvTags.TRANSACTION_DATE) {
            // Created per call because SimpleDateFormat is not thread-safe. The date uses the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
            parsedData = BytesUtils.fromString(simpleDateFormat.format(new Date()));
        } else if (tagLength.getTag() == EmvTags.TRANSACTION_TYPE) {
            int type = TransactionTypeEnum.PURCHASE.getKey();
            // The cast keeps only the low 8 bits of the key.
            parsedData = new byte[] {(byte) type};
        } else if (tagLength.getTag() == EmvTags.AMOUNT_AUTHORISED_NUMERIC) {
            parsedData = BytesUtils.fromString("00");
        } else if (tagLength.getTag() == EmvTags.TERMINAL_TYPE) {
            parsedData = new byte[] {0x22};
        } else if (tagLength.getTag() == EmvTags.TERMINAL_CAPABILITIES) {
            parsedData = new byte[] {(byte) 0xE0, (byte) 0xA0, 0x00};
        } else if (tagLength.getTag() == EmvTags.ADDITIONAL_TERMINAL_CAPABILITIES) {
            parsedData = new byte[] {(byte) 0x8E, 0x00, (byte) 0xB0, 0x50, 0x05};
        } else if (tagLength.getTag() == EmvTags.DS_REQUESTED_OPERATOR_ID) {
            parsedData = BytesUtils.fromString("7345123215904501");
        } else if (tagLength.getTag() == EmvTags.UNPREDICTABLE_NUMBER) {
            // Random bytes go straight into the output buffer, so the later copy copies the buffer
            // onto itself.
            parsedData = data;
            random.nextBytes(data);
        } else {
            parsedData = null;
        }
        if (parsedData != null) {
            // Copies only the overlap. A 3-byte value in a 2-byte field keeps its first 2 bytes;
            // in a 4-byte field the last byte stays 0.
            System.arraycopy(parsedData, 0, data, 0, Math.min(parsedData.length, data.length));
        }
        return data;
    }
}
