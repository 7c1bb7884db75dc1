/*
 * Chooses a WebViewProviderFactory once, during class initialization, and shares it through
 * factory. If the provider class is not found, a CompositionStrategy(12) is used. Otherwise the
 * loaded invocation handler is wrapped in a proxy of the boundary interface and passed to
 * ChipGroupBinding(18).
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

  public static final WebViewProviderFactory factory;

  static {
    factory =
            WebViewProviderLoader.chooseProviderFactory();
  }

  private static WebViewProviderFactory chooseProviderFactory() {
    InvocationHandler invocationHandler;

    try {
      invocationHandler = WebViewProviderReflection.loadWebViewProviderFactory();
    } catch (IllegalAccessException e) {
      // Access, invocation and missing-method failures are rethrown unchecked, which makes static
      // initialization of this class fail.
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      // No WebView provider available
      return new CompositionStrategy(12);
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    }
    return new ChipGroupBinding(18,
            (WebViewProviderFactoryBoundaryInterface)
                    SaveSearchHighlightFactory.createProxy(
                            WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
  }
}
