/*
 * Encodes text as an Aztec barcode bit matrix sized to the requested width and height. The
 * hint-taking encode picks the charset, error correction percentage and layer count, falling back
 * to ISO-8859-1, 33 and 0. It passes them, with the text's bytes, to the library Encoder.
 * renderMatrix then scales every module by one whole-number factor and centres the symbol in the
 * output, leaving a blank margin.
 */
package barcode.aztec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.EncodeHintType;

import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.aztec.encoder.AztecCode;

import com.google.zxing.common.BitMatrix;

public final class AztecWriter implements Writer {


  private static BitMatrix encodeAztec(String contents,
                                       BarcodeFormat format,
                                       int width,
                                       int height,
                                       Charset charset,
                                       int eccPercent,
                                       int layers) {

    // Other formats are rejected before any encoding work.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    AztecCode aztec =
        Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }


  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    // A missing matrix is reported as an IllegalStateException.
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int originalWidth = matrix.getWidth();
    int originalHeight = matrix.getHeight();
    // Requested sizes smaller than the symbol are raised to the symbol's size, so the scale is at
    // least 1.
    int newWidth = Math.max(width, originalWidth);
    int newHeight = Math.max(height, originalHeight);

    int scaleX = newWidth / originalWidth;
    int scaleY = newHeight / originalHeight;
    // One factor for both axes keeps modules square. Example: a 15 by 15 symbol drawn into 100 by
    // 80 gives scales 6 and 5, so 5; padding is (100 - 75) / 2 = 12 on the left and (80 - 75) / 2
    // = 2 on top.
    int scale = Math.min(scaleX, scaleY);

    int leftPadding = (newWidth - (originalWidth * scale)) / 2;
    int topPadding = (newHeight - (originalHeight * scale)) / 2;

    BitMatrix output = new BitMatrix(newWidth, newHeight);

    // Each set input module fills a scale by scale square at its output offset; unset modules stay
    // blank.
    for (int inputY = 0, outputY = topPadding; inputY < originalHeight; inputY++, outputY += scale) {

      for (int inputX = 0, outputX = leftPadding; inputX < originalWidth; inputX++, outputX += scale) {
        if (matrix.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Without hints, all three defaults apply.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values are read through toString, so both String and typed values work; an unknown
        // charset name or a non-numeric number throws.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

}
