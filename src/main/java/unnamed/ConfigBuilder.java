/*
 * Fluent builder contract in which each withOption overload takes one kind of configuration object
 * and returns the builder, so calls can be chained. Seven overloads declare their argument
 * non-null; the ServerRouteConfig and String overloads do not.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ConfigBuilder {

    ConfigBuilder withOption(@NonNull AdPlatformConfig option);

    ConfigBuilder withOption(@NonNull CountdownConfig option);

    ConfigBuilder withOption(@NonNull SplashClickConfig option);

    ConfigBuilder withOption(@NonNull PushListenerConfig option);

    ConfigBuilder withOption(@NonNull SplashMuteConfig option);

    ConfigBuilder withOption(@NonNull ForegroundServiceConfig option);

    ConfigBuilder withOption(@NonNull PushTimeoutConfig option);

    ConfigBuilder withOption(ServerRouteConfig option);

    ConfigBuilder withOption(String option);

}
