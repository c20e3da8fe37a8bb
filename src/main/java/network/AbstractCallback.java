package network;

import android.os.Handler;
import android.os.Looper;

import app.http.ResponseCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback of sendRequest(Class, cb): on the main thread it reads the reply as the class of its
 * type argument (an ApiResponse with an (Object) constructor) and passes it to onSuccess, whose
 * getStatus() tells a done request from a refused one; onFailure gets a reply that cannot be read.
 * onFinish runs last either way.
 */
public abstract class AbstractCallback<T> implements ResponseCallback
{
    public abstract void onSuccess(T response);

    public void onFailure(Throwable e)
    {
    }

    public void onFinish()
    {
    }

    @Override
    public void onResult(final Object object)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @SuppressWarnings("unchecked")
            public void run()
            {
                T response = null;
                try
                {
                    response = (T) responseType().getConstructor(Object.class).newInstance(object);
                }
                catch (Exception e)
                {
                    onFailure(e);
                }
                if (response != null)
                {
                    onSuccess(response);
                }
                onFinish();
            }
        });
    }

    private Class<?> responseType()
    {
        Class<?> c = getClass();
        while (c.getSuperclass() != AbstractCallback.class)
        {
            c = c.getSuperclass();
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<?>) type;
    }
}
