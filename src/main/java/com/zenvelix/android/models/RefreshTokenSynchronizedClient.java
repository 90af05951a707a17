package com.zenvelix.android.models;

import com.zenvelix.android.helpers.AccessTokenStore;
import com.squareup.okhttp.OkHttpClient;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedString;

/**
 * Overrides retrofit's @link OkClient execute() method to synchronize requests. When a new
 * access_token is being generated, read requests are held until that request has finished and a
 * new access_token has been stored.
 */
public class RefreshTokenSynchronizedClient extends OkClient {

  private static final String TAG = RefreshTokenSynchronizedClient.class.getSimpleName();

  /**
   * Set at construction; decides whether each request runs as a ReadingExecute or a
   * WritingExecute.
   */
  private boolean isReader;
  /**
   * Shared between reader and writer clients, so a refresh holding the write lock stalls readers
   * that need a token.
   */
  ReentrantReadWriteLock lock;
  GsonConverter gsonConverter;

  public RefreshTokenSynchronizedClient(OkHttpClient client,
      ReentrantReadWriteLock lock, boolean isReader, GsonConverter gsonConverter) {
    super(client);
    this.isReader = isReader;
    this.lock = lock;
    this.gsonConverter = gsonConverter;
  }

  @Override public Response execute(Request request) throws IOException {
    SynchronizedExecute op = isReader
        ? new ReadingExecute(this, request)
        : new WritingExecute(this, request);
    return op.execute();
  }

  /**
   * Executes requests that carry a refresh_token while holding the write lock, and stores the
   * oauth params of the response.
   */
  class WritingExecute extends SynchronizedExecute {
    WritingExecute(final RefreshTokenSynchronizedClient client,
        final Request request) {
      super(client, request);

    }

    @Override
    public Response execute() throws IOException {
      // Only refresh-grant requests take the write lock; every other request passes straight
      // through.
      String oldRefreshToken = readRefreshToken();
      if (oldRefreshToken == null || oldRefreshToken.isEmpty()) {
        return RefreshTokenSynchronizedClient.super.execute(request);
      } else {
        return this.executeWithLock();
      }
    }

    /**
     * Helper to determine if request includes a refresh_token. Used to identify requests to obtain
     * a new access_token.
     *
     * @return a non empty refresh token or nil
     */
    private String readRefreshToken() throws IOException {
      final Map<String, String> params = parseRequestParams();

      // Both keys must be present. For example, grant_type=refresh_token&refresh_token=abc returns
      // "abc", while grant_type=password returns null.
      boolean isRefreshGrantType =
          params.containsKey("grant_type") && params.get("grant_type").equals("refresh_token");
      boolean hasRefreshToken = params.containsKey("refresh_token");

      return (isRefreshGrantType && hasRefreshToken) ? params.get("refresh_token") : null;
    }

    /**
     * Executes and intercept a response following a write request. Takes the new access_token and
     * stores it.
     */
    private Response executeWithLock() throws IOException {
      Response response;
      // The lock is held across both the network call and the token save, so readers resume only
      // after the new token is stored.
      client.lock.writeLock().lock();
      try {
        response = RefreshTokenSynchronizedClient.super.execute(request);
        return writeOauthParams(response);
      } finally {
        client.lock.writeLock().unlock();
      }
    }

    /**
     * Gets and stores the oauth params from the response body. It (re)creates the body from a new
     * byte stream since the original one cannot be read on a pre process.
     *
     * @param response to parse and fetch the oauth params
     * @return the value of response
     */
    private Response writeOauthParams(Response response) {
      // Only a 200 response has its tokens stored; any other response is returned untouched.
      if (response.getStatus() != 200) {
        return response;
      }
      TypedInput bodyTypedInput = null;
      try {
        // A body stream can be read only once, so it is copied into memory and the response is
        // rebuilt around the copy, leaving it readable for the caller.
        bodyTypedInput = readBody(response);
      } catch (IOException e) {
        // If reading fails, the original response is returned and no tokens are saved.
        return response;
      }
      response = new Response(response.getUrl(), response.getStatus(), response.getReason(),
          response.getHeaders(), bodyTypedInput);
      ZenvelixOAuthResponse oAuthBody = null;
      try {
        oAuthBody =
            (ZenvelixOAuthResponse) gsonConverter.fromBody(bodyTypedInput,
                ZenvelixOAuthResponse.class);
      } catch (ConversionException e) {
        // A body that does not convert to an OAuth response is passed on without saving tokens.
        return response;
      }
      AccessTokenStore.saveTokens(oAuthBody.getAccessToken(), oAuthBody.getRefreshToken(),
          oAuthBody.getExpiresIn());
      return response;
    }

    /**
     * Reads the body of the @link Response object passed on response parameter and returns a new @link
     * TypedInput to reset the body in response object.
     *
     * @param response to fetch the body from which the new TypedInput will be created.
     * @return a new TypedInput object populated with the same values of the original body read from
     * response parameter.
     */
    private TypedInput readBody(Response response) throws IOException {
      byte[] buffer = new byte[4096];
      int readBytes;
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      InputStream is = response.getBody().in();
      // Copies the stream in 4096-byte chunks and stops when read returns -1 or 0.
      while ((readBytes = is.read(buffer)) > 0) {
        baos.write(buffer, 0, readBytes);
      }
      baos.flush();

      return new TypedByteArray(response.getBody().mimeType(), baos.toByteArray());
    }
  }

  /**
   * Read requests will proceed if there is no "in progress" write request, i.e., a request that
   * needs a new access_token. Otherwise, reading requests will be blocked until the new
   * access_token is stored.
   */
  class ReadingExecute extends SynchronizedExecute {

    ReadingExecute(RefreshTokenSynchronizedClient client, Request request) {
      super(client, request);
    }

    @Override
    public Response execute() throws IOException {
      final Map<String, String> params = parseRequestParams();

      final String accessToken = params.get("access_token");
      // Requests that carry no access_token skip the lock entirely.
      if (accessToken == null || accessToken.isEmpty()) {
        return RefreshTokenSynchronizedClient.super.execute(request);
      } else {
        return this.executeWithLock(params);
      }
    }

    /**
     * Executes the request during the lock. Before performing the execution of the request, the
     * access_token is replaced for the freshest one (the latest stored).
     *
     * @param params current request params
     * @return the Response obtained from the currently executing request
     */
    private Response executeWithLock(final Map<String, String> params) throws IOException {
      Request fixedRequest = request;
      String accessToken = params.get("access_token");
      // Blocks while a refresh holds the write lock, so the stored token read next is the newest
      // one.
      client.lock.readLock().lock();
      try {
        String storedAccessToken = AccessTokenStore.getAccessToken();
        // Swaps in the stored token only when one exists and differs from the token that was sent.
        if (!storedAccessToken.isEmpty() && !storedAccessToken.equals(accessToken)) {
          fixedRequest = replaceAccessToken(params, storedAccessToken);
        }

        return RefreshTokenSynchronizedClient.super.execute(fixedRequest);
      } finally {
        client.lock.readLock().unlock();
      }
    }

    /**
     * Creates a new Request with the given access_token in its params and returns it. The new
     * Request is identical to the original one except for the params.
     *
     * @param params map of params to include in the new Request
     * @param accessToken the access_token to put in the params
     * @return a Request resulting from the merge of the original Request and the params
     * passed as parameter.
     */
    private Request replaceAccessToken(final Map<String, String> params,
        final String accessToken) throws MalformedURLException {
      URL url;
      boolean hasUrlParams = false;

      // This changes the caller's map, which is then written out in full.
      params.put("access_token", accessToken);
      // Try to get the URL from the request instance
      try {
        url = new URL(request.getUrl());
        String urlQuery = url.getQuery();
        // A URL with a query gets its whole query rebuilt from params and no body. Otherwise the
        // params become the new body.
        if (urlQuery != null) {
          hasUrlParams = true;
          url = new URL(url.getProtocol(), url.getHost(), url.getPort(),
              url.getPath() + "?" + paramify(params));
        }
      } catch (MalformedURLException e) {
        if (request == null || request.getUrl() == null) {
          Timber.e(e, "url is malformed");
        } else {
          Timber.e(e, "url: %s is malformed", request.getUrl());
        }

        // The exception is rethrown, so the request is not sent.
        throw e;
      }

      return hasUrlParams ? new Request(request.getMethod(), url.toString(), request.getHeaders(),
          null)
          : new Request(request.getMethod(), request.getUrl(), request.getHeaders(),
              new TypedString(paramify(params)));
    }
  }

  /**
   * Class that handles the parsing of the request's params. Depending on whether the request has a
   * body, they are taken from the body or from the URL query string.
   */
  abstract class SynchronizedExecute {
    final RefreshTokenSynchronizedClient client;

    protected Request request;

    SynchronizedExecute(final RefreshTokenSynchronizedClient client, final Request request) {
      this.client = client;
      this.request = request;
    }

    /**
     * Extracts the params from the request received.
     *
     * @return map with the request's params
     */
    protected Map<String, String> parseRequestParams() throws IOException {
      String paramString;
      Map<String, String> params = new HashMap<>();

      // A body takes precedence, so URL params are ignored whenever a body exists. The body is
      // decoded as UTF-8.
      if (request.getBody() != null) {
        // Params from the request body
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        request.getBody().writeTo(os);
        paramString = os.toString("UTF-8");
      } else {
        // Params from the URL query string
        URL url = new URL(request.getUrl());
        // A URL without a query has no params.
        paramString = url.getQuery() == null ? "" : url.getQuery();
      }
      // Pairs without a value, such as "a" or "a=", are dropped. A repeated key keeps its last
      // value, and nothing is URL-decoded.
      for (String p : paramString.split("&")) {
        String[] pairs = p.split("=");
        if (pairs.length > 1) {
          params.put(pairs[0], pairs[1]);
        }
      }
      return params;
    }

    /**
     * Builds the query string with the params included as parameter.
     *
     * @param params map of params to use to create the query string.
     * @return a String with the params formatted.
     */
    protected String paramify(final Map<String, String> params) {
      List<String> strList = new ArrayList<>();
      StringBuilder builder = new StringBuilder();

      // Pairs follow HashMap order, so {a=1, b=2} may give "a=1&b=2" or "b=2&a=1". Values are not
      // encoded.
      for (Map.Entry<String, String> param : params.entrySet()) {
        strList.add(param.getKey() + "=" + param.getValue());
      }
      for (int i = 0; i < strList.size(); i++) {
        if (i < strList.size() - 1) {
          builder.append(strList.get(i)).append('&');
        } else {
          builder.append(strList.get(i));
        }
      }

      return builder.toString();
    }

    public abstract Response execute() throws IOException;
  }
}
