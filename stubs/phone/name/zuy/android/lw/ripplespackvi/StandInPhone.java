// Stands in for the phone's part of libGDX's Android backend (its GPU, EGL surface, screen, touch
// input and render thread), which these machines lack: a GL20 that accepts every shader and draws
// nothing, a screen of a given size with a real frame time, and touch sent to the processor that
// the listener registers. libGDX's own classes and its Android file access do the rest.
package name.zuy.android.lw.ripplespackvi;

import android.content.Context;
import android.content.ContextWrapper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class StandInPhone implements InvocationHandler {

    private final ApplicationListener listener;
    private int width;
    private int height;
    private long lastFrame;
    private float deltaTime;
    private InputProcessor inputProcessor;

    public StandInPhone(Context context, ApplicationListener listener, int width, int height) {
        GdxNativesLoader.load();
        this.listener = listener;
        this.width = width;
        this.height = height;
        Gdx.gl = Gdx.gl20 = proxy(GL20.class);
        Gdx.graphics = proxy(Graphics.class);
        Gdx.input = proxy(Input.class);
        Gdx.app = proxy(Application.class);
        Gdx.files = new DefaultAndroidFiles(context.getAssets(), new ContextWrapper(context), false);
    }

    /** Creates the listener and gives it the screen's size, as the backend does on start. */
    public void start() {
        listener.create();
        listener.resize(width, height);
        lastFrame = System.nanoTime();
    }

    /** Renders frames for about the given time, as the render thread does. */
    public void run(float seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            Thread.sleep(16);
            long now = System.nanoTime();
            deltaTime = (now - lastFrame) / 1e9f;
            lastFrame = now;
            listener.render();
        }
    }

    public void touch(int x, int y) {
        // Sends no touchUp, unlike a real release.
        inputProcessor.touchDown(x, y, 0, Input.Buttons.LEFT);
    }

    /** Turns the screen to a new size, as a rotation does. */
    public void turn(int width, int height) {
        this.width = width;
        this.height = height;
        listener.resize(width, height);
    }

    public void stop() {
        listener.dispose();
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getWidth":
            case "getBackBufferWidth":
                return width;
            case "getHeight":
            case "getBackBufferHeight":
                return height;
            case "getDeltaTime":
                return deltaTime;
            case "setInputProcessor":
                inputProcessor = (InputProcessor) args[0];
                return null;
            case "getInputProcessor":
                return inputProcessor;
            case "glGetShaderiv":
            case "glGetProgramiv":
                // Compile and link always report success and any other queried value reads 0; a
                // real driver can report failures.
                boolean status = (Integer) args[1] == GL20.GL_COMPILE_STATUS
                        || (Integer) args[1] == GL20.GL_LINK_STATUS;
                ((IntBuffer) args[2]).put(0, status ? 1 : 0);
                return null;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
        }
        Class<?> type = method.getReturnType();
        if (type == int.class) {
            // Every other int call returns 1, so all generated handles are equal, unlike on a real
            // GL.
            return 1;
        } else if (type == boolean.class) {
            return false;
        } else if (type == float.class) {
            return 0f;
        } else if (type == long.class) {
            return 0L;
        } else if (type == String.class) {
            return "";
        } else if (type.isEnum()) {
            return type.getEnumConstants()[0];
        }
        return null;
    }
}
