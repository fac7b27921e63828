package com.rennofen.mall.contract.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Line-based TCP connection for the chat: each frame is one line of text. connect emits every
 * line received; a frame sent and not followed by any answer within the timeout is reported to
 * the listener's timeout. Listener calls come on the main thread.
 */
public class RxSocket {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static RxSocket instance;

    private Socket socket;
    private Writer writer;
    /**
     * Used as the connect limit in milliseconds and as the reply wait in seconds; for example 30
     * gives a 30000 ms connect limit and a 30 s reply wait.
     */
    private int timeoutSeconds = 30;
    private RxSocketResponseListener responseListener;
    /**
     * Timers of frames sent and not yet answered.
     */
    private final CompositeDisposable pending = new CompositeDisposable();

    private RxSocket() {
    }

    public static RxSocket getInstance() {
        if (instance == null) {
            instance = new RxSocket();
        }
        return instance;
    }

    public void setTimeout(int seconds) {
        this.timeoutSeconds = seconds;
    }

    public void setResponseListener(RxSocketResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Connects on a background thread and emits the received lines on the main thread; completes
     * when the other side closes, errors when the connection fails.
     */
    public Observable<String> connect(final String host, final int port) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                final Socket connection = new Socket();
                // Blocks this io thread until connected or the limit passes; a failure throws and
                // the Observable errors.
                connection.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
                // socket and writer are set only after connecting succeeds, so until then send
                // fails with "socket not connected".
                socket = connection;
                writer = new OutputStreamWriter(connection.getOutputStream(), UTF_8);
                notifyListener(Event.CONNECT, null);
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), UTF_8));
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // If close() or a newer connect already replaced socket, only this
                        // connection is closed, leaving the current one and its timers alone.
                        if (socket == connection) {
                            close();
                        } else {
                            connection.close();
                        }
                    }
                });
                try {
                    String line;
                    // readLine blocks; disposing closes the socket through the cancellable, which
                    // ends the read with an IOException.
                    while (!emitter.isDisposed() && (line = reader.readLine()) != null) {
                        // Any answer counts as the reply to what was sent.
                        pending.clear();
                        emitter.onNext(line);
                    }
                } catch (IOException e) {
                    // closed while reading
                }
                // Only a connection lost from the other side is reported; close() clears socket.
                if (socket == connection) {
                    close();
                    notifyListener(Event.DISCONNECT, null);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends one frame; emits true once written, or an error when there is no connection.
     */
    public Observable<Boolean> send(final String data) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Read once into a local so a close() during the call cannot make it null midway.
                Writer out = writer;
                if (out == null) {
                    throw new IOException("socket not connected");
                }
                // Writes from different io threads are serialized here so two frames never
                // interleave within a line.
                synchronized (RxSocket.this) {
                    // The newline ends the frame; data that holds its own newline goes out as two
                    // lines.
                    out.write(data + "\n");
                    out.flush();
                }
                // The timer starts only after a successful write; any incoming line clears every
                // pending timer, not just this one.
                pending.add(Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        notifyListener(Event.TIMEOUT, data);
                    }
                }, timeoutSeconds, TimeUnit.SECONDS));
                return true;
            }
        }).subscribeOn(Schedulers.io());
    }

    public void close() throws IOException {
        // Cancels all pending timers so no timeout fires after close.
        pending.clear();
        writer = null;
        if (socket != null) {
            Socket closing = socket;
            // socket is cleared before closing, so the reader loop sees a different socket and
            // does not report DISCONNECT.
            socket = null;
            closing.close();
        }
    }

    private enum Event {
        CONNECT, DISCONNECT, TIMEOUT
    }

    private void notifyListener(final Event event, final String data) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Read at delivery time on the main thread, so a listener set after the event was
                // posted still receives it.
                RxSocketResponseListener listener = responseListener;
                if (listener == null) {
                    return;
                }
                switch (event) {
                    case CONNECT:
                        listener.connect();
                        break;
                    case DISCONNECT:
                        listener.disconnect();
                        break;
                    // Reached by TIMEOUT and by any Event value added later.
                    default:
                        listener.timeout(data);
                        break;
                }
            }
        });
    }

    public interface RxSocketResponseListener {

        void connect();

        void disconnect();

        /**
         * @param data the frame that got no answer in time
         */
        void timeout(String data);
    }
}
