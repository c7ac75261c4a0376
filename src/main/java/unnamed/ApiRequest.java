package unnamed;

/**
 * ApiClient's name for the app's one transport, HttpClient: getInstance() is HttpClient's.
 */
public class ApiRequest extends HttpClient {
}
