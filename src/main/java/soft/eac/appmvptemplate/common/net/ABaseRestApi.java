/*
 * Builds the service implementation in the constructor: it resolves the subclass's type argument
 * through reflection and hands that class to the REST client. serviceClass walks up from the
 * runtime class to the class that extends ABaseRestApi directly.
 */
package soft.eac.appmvptemplate.common.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base for REST APIs backed by one service interface: the service type is the class's type
 * argument, and its implementation is built once by the given client and read through getApi()
 * (the property api in Kotlin subclasses).
 *
 * @param <T> the service interface
 */
public abstract class ABaseRestApi<T> {

    private final T api;

    public ABaseRestApi(IRestClient restClient) {
        // serviceClass uses only getClass, so it works even though subclass fields are not yet set
        // when this constructor runs.
        this.api = restClient.createApi(serviceClass());
    }

    protected T getApi() {
        return api;
    }

    /**
     * Finds the type argument given to ABaseRestApi by the nearest subclass that declares it.
     */
    @SuppressWarnings("unchecked")
    private Class<T> serviceClass() {
        Class<?> current = getClass();
        while (current != null && current != ABaseRestApi.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ABaseRestApi.class) {
                // For class UserApi extends ABaseRestApi<UserService>, the argument is
                // UserService.class.
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<T>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    // A parameterized argument yields its raw class: ABaseRestApi<Service<X>>
                    // resolves to Service.
                    return (Class<T>) ((ParameterizedType) argument).getRawType();
                }
                // A type variable, as in class Generic<S> extends ABaseRestApi<S>, ends the search
                // and leads to the exception below, as does reaching ABaseRestApi without a type
                // argument.
                break;
            }
            current = current.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " must give ABaseRestApi a concrete service type");
    }
}
