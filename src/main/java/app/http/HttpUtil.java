/*
 * Builds the Apache HttpClient instances that requests use, and reads their reply bodies. Each
 * simple createClient overload fills a parameter set with timeouts, an 8 KB socket buffer,
 * redirect following and a user agent. The HttpParams overload then wires the http and https
 * schemes into a thread-safe connection manager. readStream turns a response body, gzip or not,
 * into a UTF-8 string. The user agent is rebuilt from the session every time a client is created.
 */
package app.http;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;

import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpUtil {

    public static HttpClient createClient() {
        HttpParams httpParams = new BasicHttpParams();
        // Allows 20 seconds each for connecting and for waiting on data.
        HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, 20 * 1000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, true);
        HttpProtocolParams.setUserAgent(httpParams, userAgent());

        return createClient(httpParams);
    }

    public static HttpClient createClient(int connectionTimeout, int socketTimeout) {
        HttpParams httpParams = new BasicHttpParams();
        // The arguments are seconds, so 15 and 30 become 15000 and 30000 ms.
        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeout * 1000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, true);
        HttpProtocolParams.setUserAgent(httpParams, userAgent());
        return createClient(httpParams);
    }

    public static HttpClient createClient(String userAgent) {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, 20 * 1000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, true);
        HttpProtocolParams.setUserAgent(httpParams, userAgent);
        return createClient(httpParams);
    }

    public static HttpClient createClient(HttpParams httpParams) {
        DefaultHttpClient client;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null gives an empty key store. TlsSocketFactory checks certificates
            // through its own TLS context with default trust managers, not through this store.
            trustStore.load(null, null);

            SSLSocketFactory sf = new TlsSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
            client = new DefaultHttpClient(ccm, httpParams);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the TLS setup throws, a default client with the same parameters is
            // returned, so the caller still gets a client.
            client = new DefaultHttpClient(httpParams);
        }
        return client;
    }

    /**
     * 读取HttpResponse的InputStream流, 如果是Gzip则进行解压, 读出Response内容
     *
     * @param stream
     * @return String
     */
    public static String readStream(InputStream stream) {
        String result = "";
        InputStream inputStream = null;
        BufferedInputStream bis = null;
        InputStreamReader reader = null;
        // Any read or gzip failure is rethrown as a RuntimeException. RequestTask's general catch
        // turns that into a network-error envelope.
        try {
            bis = new BufferedInputStream(stream);
            // Marks the start so the two peeked bytes can be pushed back, letting the reader below
            // see the stream from its first byte.
            bis.mark(2);
            // 取前两个字节
            byte[] header = new byte[2];
            int bytesRead = bis.read(header);
            // reset输入流到开始位置
            bis.reset();
            // 判断是否是GZIP格式
            int headerData = (header[0] << 8) | (header[1] & 0xFF);
            if (bytesRead != -1 && headerData == 0x1f8b) {
                inputStream = new GZIPInputStream(bis);
            } else {
                inputStream = bis;
            }
            reader = new InputStreamReader(inputStream, "utf-8");
            char[] chars = new char[100];
            int readedCount = 0;
            StringBuilder data = new StringBuilder();

            // Reads in 100-char chunks until the reader reports end of stream.
            while ((readedCount = reader.read(chars)) > 0) {
                data.append(chars, 0, readedCount);
            }
            result = data.toString();

        } catch (Exception e1) {
            // 读取失败时抛出异常
            throw new RuntimeException(e1);
        } finally {
            try {
                // Closing inputStream also closes bis when it wraps it, so the later close calls
                // act on streams that are already closed.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 生成请求Header中的UserAgent, 包含本地语言/版本/UserId和机型/系统版本等信息
     * user-age格式: "[Client],[ClientSystem],[Version],[UserId],[DefaultGroupId],[Username],[Model],[SystemVersion],[Language]"
     *
     * @return String
     */
    private static String userAgent() {
        // Nine comma-separated fields: the fixed client name, android, app version, user id, group
        // id, username, model, system version and language. The language falls back to the device
        // locale, for example "en", when the session has none.
        String language = AppSession.getInstance().getLanguage();
        if (language.isEmpty()) {
            // 默认拿当前locale的语言
            language = Locale.getDefault().getLanguage();
        }

        String userAgent = "ReimApp" + ",";
        userAgent += "android" + ",";
        userAgent += NetworkUtils.getAppVersion() + ",";
        userAgent += AppSession.getInstance().getUserId() + ",";
        userAgent += AppSession.getInstance().getGroupId() + ",";
        userAgent += AppSession.getInstance().getUsername() + ",";
        userAgent += NetworkUtils.getModel() + ",";
        userAgent += NetworkUtils.getSystemVersion() + ",";
        userAgent += language;

        return userAgent;
    }
}
