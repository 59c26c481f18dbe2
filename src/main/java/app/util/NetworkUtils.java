package app.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    /**
     * 查询Ip
     */
    public static String lookupIpInfo(String ipStr, String encoding) {
        String url = "http://ip.taobao.com/service/getIpInfo.php";
        // A null response from a network error or timeout gives a null result.
        String response = postRequest(url, ipStr, encoding);
        if (response != null) {
            System.out.println(response);
            String nation = "";
            String province = "";
            String city = "";
            // The reply is read by position, not as JSON: the text after the first colon of field
            // 5 is the country, field 7 the province, field 11 the city, each with double quotes
            // removed and escapes decoded. Fewer than six fields returns "0".
            String[] temp = response.split(",");
            if (temp.length < 6) {
                return "0";
            }
            String country = temp[5].split(":")[1].replaceAll("\"", "");
            country = decodeUnicodeEscapes(country);
            // province stays "" when the reply has fewer than 8 fields, and city when it has fewer
            // than 12.
            for (int i = 0; i < temp.length; i++) {
                switch (i) {
                    case 1:
                        String country_id = temp[1].split(":")[2].replaceAll("\"", "");
                        country_id = decodeUnicodeEscapes(country_id);
                        break;
                    case 3:
                        String area = temp[3].split(":")[1].replaceAll("\"", "");
                        area = decodeUnicodeEscapes(area);
                        break;
                    case 5:
                        country = temp[5].split(":")[1].replaceAll("\"", "");
                        country = decodeUnicodeEscapes(country);
                        break;
                    case 7:
                        province = temp[7].split(":")[1].replaceAll("\"", "");
                        province = decodeUnicodeEscapes(province);
                        break;
                    case 9:
                        String county = temp[9].split(":")[1].replaceAll("\"", "");
                        county = decodeUnicodeEscapes(county);
                        break;
                    case 11:
                        city = temp[11].split(":")[1].replaceAll("\"", "");
                        city = decodeUnicodeEscapes(city);
                        break;
                    default:
                        break;
                }
            }
            nation = country;
            // Example: country "X", province "Y" and city "Z" give "X\tY\tZ".
            return nation + "\t" + province + "\t" + city;
        }
        return null;
    }

    /**
     * @param urlStr     http请求地址
     * @param ipAddress  请求内容
     * @param encodeType 返回内容的编码
     */
    private static String postRequest(String urlStr, String ipAddress, String encodeType) {
        String resultData = null;
        StringBuffer sbf = new StringBuffer();
        URL url = null;
        HttpURLConnection connection = null;
        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            // Both connecting and reading time out after 2 seconds; SocketTimeoutException is an
            // IOException, so a timeout returns null.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            // Output must be enabled before getOutputStream so the request body can be written.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            connection.connect();
            DataOutputStream dos = new DataOutputStream(
                    connection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which is enough for an ASCII IP
            // string.
            dos.writeBytes(ipAddress);
            dos.flush();
            dos.close();

            // The body is decoded with the caller's charset name; an unknown name throws
            // UnsupportedEncodingException, an IOException, so null is returned.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), encodeType));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so a multi-line body is joined into one line.
                sbf.append(line);
            }
            reader.close();

            Log.i("--ggg-", sbf.toString());
            resultData = sbf.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and failure alike, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return resultData;
    }

    public static String decodeUnicodeEscapes(final String s) {
        int len = s.length();
        StringBuffer sb = new StringBuffer(len);
        for (int i = 0; i < len; ) {
            char aChar = s.charAt(i++);
            if (aChar == '\\') {
                aChar = s.charAt(i++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = s.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed      encoding.");
                        }

                    }
                    sb.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    sb.append(aChar);
                }
            } else
                sb.append(aChar);
        }
        return sb.toString();
    }

}
