package nfc.reader;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import com.cashfree.pg.ui.hidden.nfc.NfcCardError;
import com.cashfree.pg.ui.hidden.nfc.model.EmvCard;
import com.cashfree.pg.ui.hidden.nfc.utils.e_2;

import emvservice.EmvCardService;

import java.io.IOException;

import org.apache.commons.lang3.c;

/**
 * ioError is per-instance state written by readCard and read by readCardSafely, so one reader must
 * not run two reads at once.
 */
public final class NfcCardReader {

  /**
   * readCardSafely compares tag.toString() against these exact strings. Any other tech list is
   * rejected.
   */
  private static final String nfcaTag =
      "TAG: Tech [android.nfc.tech.IsoDep, android.nfc.tech.NfcA]";
  private static final String nfcbTag =
      "TAG: Tech [android.nfc.tech.IsoDep, android.nfc.tech.NfcB]";
  private boolean ioError;

  /**
   * Read card specifications
   *
   * @param tag Tag
   * @return NfcReadResult
   */
  public NfcReadResult readCard(Tag tag) {
    NfcReadResult nfcReadResult;
    IsoDep nfcIsoDep = IsoDep.get(tag);
    e_2 nfcIsoDepTransceiver = new e_2();
    // IsoDep.get returns null for a tag without IsoDep.
    if (nfcIsoDep == null) {
      nfcReadResult = NfcReadResult.failure(NfcCardError.DONOT_MOVE_CARD_SO_FAST);
    } else {
      // Reset before the read so that an earlier IO failure does not mark this one.
      ioError = false;
      EmvCard tagResultEMV;
      try {
        nfcIsoDep.connect();
        // The transceiver is bound after connect() and before the card service is built on it.
        nfcIsoDepTransceiver.a(nfcIsoDep);
        EmvCardService Iso7816EmvCardService =
            new EmvCardService(nfcIsoDepTransceiver);
        tagResultEMV = Iso7816EmvCardService.readEmvCard();
        if (tagResultEMV != null) {
          nfcReadResult = new NfcReadResult(tagResultEMV, null);
        } else {
          nfcReadResult = NfcReadResult.failure(NfcCardError.UNKNOWN_EMV_CARD);
        }
      } catch (IOException e) {
        // Flagged so that readCardSafely reports DONOT_MOVE_CARD_SO_FAST rather than this result.
        ioError = true;
        nfcReadResult = NfcReadResult.failure(NfcCardError.UNKNOWN_EMV_CARD);
        Log.e(NfcCardReader.class.getName(), e.getMessage(), e);
      } finally {
        // close runs on every path. A failed close is ignored so that it cannot replace the read
        // result.
        try {
          nfcIsoDep.close();
        } catch (IOException e) {
          // a failed close is ignored
        }
      }
    }
    return nfcReadResult;
  }

  /**
   * Read card spec
   *
   * @param tag Tag
   * @return NfcReadResult
   */
  public NfcReadResult readCardSafely(Tag tag) {
    NfcReadResult nfcReadResult = null;
    if (tag.toString().equals(nfcaTag) || tag.toString().equals(nfcbTag)) {
      try {
        nfcReadResult = readCard(tag);
      } catch (Exception e) {
        Log.e(NfcCardReader.class.getName(), e.getMessage(), e);
      }
      // An IO failure outranks whatever readCard returned.
      if (!ioError) {
        if (nfcReadResult == null || nfcReadResult.getCard() == null) {
          nfcReadResult = NfcReadResult.failure(NfcCardError.UNKNOWN_EMV_CARD);
        } else {
          EmvCard card = nfcReadResult.getCard();
          // The card is returned when c.d accepts its number. Otherwise an NFC-locked card gets
          // CARD_LOCKED_WITH_NFC.
          if (c.d(card.getCardNumber())) {
            nfcReadResult = new NfcReadResult(card, null);
          } else if (card.isNfcLocked()) {
            nfcReadResult = NfcReadResult.failure(NfcCardError.CARD_LOCKED_WITH_NFC);
          } else {
            // In this case the method returns null, so callers must handle null as well as
            // failures.
            nfcReadResult = null;
          }
        }
      } else {
        nfcReadResult = NfcReadResult.failure(NfcCardError.DONOT_MOVE_CARD_SO_FAST);
      }
    } else {
      nfcReadResult = NfcReadResult.failure(NfcCardError.UNKNOWN_EMV_CARD);
    }
    return nfcReadResult;
  }
}
