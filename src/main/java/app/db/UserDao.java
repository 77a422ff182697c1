/*
 * Packs several unrelated roles into one object: the constructor chosen decides what the untyped
 * fields target, first and second hold, and each method casts them to the types it needs, so
 * calling a method that does not fit the constructor can throw ClassCastException or
 * NullPointerException. The AppDatabase constructor gives a Room data access object for the User
 * table; other constructors serve image decoding from a stream or file descriptor, a service
 * registry builder, a call observer that posts work to an executor, a grouping collector, a
 * drawable transcoder and reflective method calls.
 */
package app.db;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.common.base.Preconditions;
import com.velvaro.einsanya.playlist.composables.AppDatabase;

import app.glide.stream.FileDescriptorRewinder;

import rpc.CallHandler;
import rpc.ErrorStatus;
import rpc.ImageTypeParser;
import rpc.Listener;
import rpc.Marshaller;
import rpc.MethodDescriptor;
import rpc.MethodEntry;
import rpc.MethodRegistry;
import rpc.ServiceBuilder;
import rpc.ServiceDefinition;
import rpc.ServiceDescriptor;

import internal.CallState;
import internal.Callback;
import internal.ChannelExecutor;
import internal.CheckUtil;
import internal.Complete;
import internal.ErrorHandler;
import internal.ErrorRunnable;
import internal.ListenerAdapter;
import internal.ObserverBridge;
import internal.Request;
import internal.StreamObserver;
import internal.Subscribe;

import event.DataListener;

import load.ImageHeaderParser;
import load.ResourceHolder;

import engine.Resource;

import pool.ArrayPool;
import pool.BitmapPool;

import function.Collector;
import function.Function;

import bitmap.BitmapUtil;
import bitmap.RewindableStream;

import transcode.Transcoder;

import task.TaskWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 多用途实现：kind决定target、first、second三个字段的含义 */
@SuppressWarnings("ALL")
public final class UserDao implements Transcoder, StreamObserver, Collector {
  /**
   * Room DAO role: target is the database used by every query and transaction below, first the
   * kind-0 user insert adapter, second the kind-0 delete-by-id statement. kind keeps its default
   * 0.
   */
  public UserDao(final  AppDatabase __db) {
    this.target = __db;
    first = new InsertAdapter(this, __db,0);
    second = new DeleteStatement(this, __db,0);

  }

  /**
   * Maps only the first matching row into an IntentLauncher, or returns null when none matches. A
   * null id binds SQL NULL, and id=NULL is never true in SQL, so that also returns null.
   */
  public IntentLauncher findUserById(final String id) {
    final String _sql = "select * from User where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    ((RoomDatabase) target).assertNotSuspendingTransaction();
    // The cursor and pooled statement are released in finally, even when a column lookup below
    // throws IllegalArgumentException for a missing column.
    final Cursor _cursor = DBUtil.query(((RoomDatabase) target), _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUri");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final IntentLauncher _result;
      if(_cursor.moveToFirst()) {
        _result = new IntentLauncher();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _result.alias = null;
        } else {
          _result.alias = _cursor.getString(_cursorIndexOfAlias);
        }
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _result.portraitUri = null;
        } else {
          _result.portraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _result.extra = null;
        } else {
          _result.extra = _cursor.getString(_cursorIndexOfExtra);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts through the adapter in first inside its own transaction; if insert throws,
   * endTransaction runs without the transaction marked successful, so the write is rolled back.
   */
  public void insertUser(final IntentLauncher user) {
    ((RoomDatabase) target).assertNotSuspendingTransaction();
    ((RoomDatabase) target).beginTransaction();
    try {
      ((EntityInsertionAdapter)first).insert(user);
      ((RoomDatabase) target).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) target).endTransaction();
    }
  }

  /**
   * Returns at most pagerSize users, in no guaranteed order because the query has no ORDER BY; an
   * empty table gives an empty list. SQLite reads a negative limit as no limit, so -1 returns
   * every row.
   */
  public ArrayList<IntentLauncher> listUsers(final int pagerSize) {
    final String _sql = "select * from User limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pagerSize);
    ((RoomDatabase) target).assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(((RoomDatabase) target), _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUri");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final ArrayList<IntentLauncher> _result = new ArrayList<IntentLauncher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IntentLauncher _item;
        _item = new IntentLauncher();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _item.alias = null;
        } else {
          _item.alias = _cursor.getString(_cursorIndexOfAlias);
        }
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _item.portraitUri = null;
        } else {
          _item.portraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _item.extra = null;
        } else {
          _item.extra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Every branch puts Marshaller.INSTANCE in first. kind 7 also sets target to an empty list, any
   * kind other than 6 or 7 sets second to an Object[][] of length zero, and for kind 6 target and
   * second stay null.
   */
  public UserDao(int kind) {
    this.kind = kind;
    if (kind != 6) {
      if (kind != 7) {
        first = Marshaller.INSTANCE;
        int[] dimensions = new int[]{0, 2};
        this.second = (Object[][])Array.newInstance(Object.class, dimensions);
      } else {
        this.target = Collections.emptyList();
        this.first = Marshaller.INSTANCE;
      }
    } else {
      this.first = Marshaller.INSTANCE;
    }

  }

  /**
   * Throws any Throwable, checked or not, without wrapping: the cast to T is erased, so the
   * compiler treats it as unchecked while the original exception and stack trace propagate. The
   * return type lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public Resource transcode(Resource toTranscode, ResourceHolder options) {
    Drawable drawable = (Drawable)toTranscode.get();
    if (drawable instanceof BitmapDrawable) {

      Resource bitmapResource = BitmapUtil.transform(((BitmapDrawable)drawable).getBitmap(),(BitmapPool) target);

      return ((Transcoder)first).transcode(bitmapResource, options);
    } else {
      return drawable instanceof GifDrawable ? ((Transcoder)second).transcode(toTranscode, options) : null;
    }
  }

  /**
   * Looks up a public method named first with parameter types second, then checks its return type:
   * with target null any type passes, otherwise target must be assignable from it, so a target of
   * Object accepts a method returning String. Returns null if first is null or nothing fits.
   */
  public Method resolveMethod(Class clazz) {
    String methodName = (String)first;
    if (methodName != null) {
      Method m = findMethod(clazz, methodName, (Class[])second);
      if (m == null) {
        return m;
      } else {
        Class returnType = (Class)target;
        return returnType == null || returnType.isAssignableFrom(m.getReturnType()) ? m : null;
      }
    } else {
      return null;
    }
  }

  /**
   * Returns the invoked method's result, or throws AssertionError naming first when no method
   * fits. An InvocationTargetException from invoke is rethrown unchanged through rethrow, which is
   * what lets invokeChecked catch it. A null objectCaller throws NullPointerException at getClass.
   */
  public Object invokeMethod(Object objectCaller, Object... arg) {
    try {
      Method method = this.resolveMethod(objectCaller.getClass());
      if (method == null) {
        throw new AssertionError("Method " + ((String)this.first) + " not supported for object " + objectCaller);
      } else {
        try {
          return method.invoke(objectCaller, arg);
        } catch (IllegalAccessException e) {
          throw (AssertionError)(new AssertionError("Unexpectedly could not call: " + method)).initCause(e);
        }
      }
    } catch (Throwable thrown) {
      throw UserDao.<RuntimeException>rethrow(thrown);
    }
  }

  /**
   * Like invokeMethod but ignores the result and does nothing if no method fits. A
   * RuntimeException thrown inside the invoked method surfaces directly; any other becomes the
   * cause of an AssertionError.
   */
  public void invokeVoid(Object objectCaller, Object... args) {
    try {
      try {
        Method method = this.resolveMethod(objectCaller.getClass());
        if (method != null) {
          try {
            method.invoke(objectCaller, args);
          } catch (IllegalAccessException e) {
            ;
          }
        }
      } catch (InvocationTargetException e) {
        Throwable targetException = e.getTargetException();
        if (targetException instanceof RuntimeException) {
          throw (RuntimeException)targetException;
        }

        throw (AssertionError)(new AssertionError("Unexpected exception")).initCause(targetException);
      }

    } catch (Throwable thrown) {
      throw UserDao.<RuntimeException>rethrow(thrown);
    }
  }

  public Object invokeChecked(Object objectCaller, Object... args) {
    try {
      try {
        // invokeMethod会原样抛出InvocationTargetException，此处让编译器允许捕获它
        if (false) {
          throw (InvocationTargetException) null;
        }
        return this.invokeMethod(objectCaller, args);
      } catch (InvocationTargetException e) {
        Throwable targetException = e.getTargetException();
        if (targetException instanceof RuntimeException) {
          throw (RuntimeException)targetException;
        } else {
          throw (AssertionError)(new AssertionError("Unexpected exception")).initCause(targetException);
        }
      }
    } catch (Throwable thrown) {
      throw UserDao.<RuntimeException>rethrow(thrown);
    }
  }

  /**
   * Observer role: target is the executor and second the shared CallState. request does no work on
   * the caller's thread; it wraps a Request for count and hands it to the executor.
   */
  @Override public void request(int count) {
    final Request request = new Request(this, count, 0);
    ChannelExecutor sc=(ChannelExecutor) target;
    sc.execute(new TaskWrapper( this,request, 0));
  }

  @Override public void complete() {
    final Complete post = new Complete(this, 0);
    ChannelExecutor sc=(ChannelExecutor) target;
    sc.execute(new TaskWrapper( this, post, 0));
  }

  /**
   * closed is set on the caller's thread before the Complete task built with 1 is posted, so it is
   * already true when close returns; complete posts the same task type built with 0.
   */
  @Override public void close() {
    ((CallState) second).closed = true;
    ChannelExecutor sc=(ChannelExecutor) target;
    sc.execute(new TaskWrapper( this, new Complete(this, 1), 0));
  }

  @Override public  void subscribe( Callback callback) {
    ChannelExecutor sc=(ChannelExecutor) target;
    sc.execute(new ErrorRunnable(this, new Subscribe(this, callback, 1),new ErrorHandler(callback)));
  }

  /**
   * Unlike the posting methods, forward and setLevel act on the CallState at once, on the caller's
   * thread.
   */
  @Override public void forward( final Listener listener) {
    CallState callState=(CallState) second;
    callState.forward(listener);
  }

  @Override public void setLevel( final int level) {
    ((CallState) second).level = level;

  }

 /**
  * Walks up from clazz to the first public class, then asks getMethod, which also sees inherited
  * public methods; returns null when the chain runs out or no method matches. Bit 1 is
  * Modifier.PUBLIC, so for a package-private subclass the search moves to its superclass.
  */
 public static Method findMethod( Class clazz,  String name,  Class[] params) {
    if (clazz == null) {
      return null;
    } else {
      try {
        int m = clazz.getModifiers();
        // 非public类则到父类中查找
        if ((m & 1) == 0) {
          return findMethod(clazz.getSuperclass(), name, params);
        }

        Method method = clazz.getMethod(name, params);
        return (method.getModifiers() & 1) != 0 ? method : null;
      } catch (NoSuchMethodException e) {
        return null;
      }
    }
  }
  /**
   * kind 8: target holds the service name that every added method must belong to, first the
   * non-null descriptor, second an empty map from full method name to MethodEntry.
   */
  public UserDao(ServiceDescriptor serviceDescriptor) {
    this.kind = 8;
    this.second=new HashMap();
    this.first = (ServiceDescriptor) Preconditions.checkNotNull(serviceDescriptor, "serviceDescriptor");
    this.target = serviceDescriptor.name;
  }

  public UserDao(ServiceDescriptor serviceDescriptor, int unused) {
    this(serviceDescriptor);
  }

  public UserDao(ErrorStatus status, Object detail) {
    this(status, detail, 0);
  }

  public UserDao(ErrorStatus status, Object detail, int unused) {
    this.kind = 4;
    this.target = (ErrorStatus) Preconditions.checkNotNull(status, "status");
    this.first = detail;
    this.second = null;
  }

  /**
   * Stores all four values unchecked, for roles no other constructor sets up, such as the three
   * functions accept reads.
   */
  public UserDao(Object target, int kind, Object first, Object second) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
  }

  /**
   * Appends to the list in first, as created by the kind-9 constructor; a null descriptor throws
   * NullPointerException and adds nothing.
   */
  public void addMethod(MethodDescriptor methodDescriptor) {
    ((List)first).add(Preconditions.checkNotNull(methodDescriptor, "method"));
  }
  /**
   * Checks that descriptor and handler are non-null, that the descriptor's service name equals
   * target, and that no entry exists under its full name, then stores it in the map in second. A
   * wrong service throws IllegalArgumentException and a duplicate throws IllegalStateException,
   * leaving the map unchanged. Example: with target "svc", full name "svc/Get" is added once; a
   * second "svc/Get" fails.
   */
  public void addMethodHandler(MethodDescriptor methodDescriptor,  io.grpc.stub.o_2 handler) {
    MethodDescriptor def = (MethodDescriptor)Preconditions.checkNotNull(methodDescriptor, "method must not be null");
    CallHandler callHandler = (CallHandler)Preconditions.checkNotNull(handler, "handler must not be null");
    MethodEntry methodEntry = new MethodEntry(def, callHandler);
    Preconditions.checkArgument(((String) target).equals(def.serviceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", (String) target, def.fullMethodName);
    String methodName = def.fullMethodName;
    Preconditions.checkState(!((Map)second).containsKey(methodName), "Method by same name already registered: %s", methodName);
    ((Map)second).put(methodName, methodEntry);

  }
  /**
   * The casts here and in createServiceBuilder match the kind-7 constructor's fields: target an
   * empty list, first the shared Marshaller, second null.
   */
  public ServiceDefinition createServiceDefinition() {
    return new ServiceDefinition((List)target, (Marshaller)first, second);
  }

  public ServiceBuilder createServiceBuilder() {
    return new ServiceBuilder((List)target, (Marshaller)first,(MethodRegistry) second);
  }
  /**
   * Grouping step: second maps the element to its key, target creates the collection the first
   * time a key appears, and first maps the element to the value stored. Example: key = length,
   * value = identity, a list factory; accepting "ab" then "cd" yields {2=[ab, cd]}.
   */
  @Override public void accept( final Object container,  final Object t) {
    Map map = (Map)container;
    Object k = ((Function)second).apply(t);
    Collection values = (Collection)map.get(k);
    if (values == null) {
      values = (Collection)((Function)target).apply(k);
      map.put(k, values);
    }

    values.add(((Function)first).apply(t));
  }

    /**
     * kind 10: the bridge joining the wrapped listener and delegate is stored on callState before
     * callState goes into second, so forward and setLevel later act on a state that already has
     * its bridge.
     */
    public UserDao(DataListener listener, DataListener delegate, CallState callState) {
        this.kind = 10;
        ListenerAdapter adapter = new ListenerAdapter(Preconditions.checkNotNull(listener, "listener"));
        this.target = adapter;
        ObserverBridge bridge = new ObserverBridge(adapter, delegate);
        this.first = bridge;
        callState.bridge = bridge;
        this.second = callState;
    }

   public UserDao(String name) {
      this.kind = 9;
      this.first = new ArrayList();
      this.target = (String)Preconditions.checkNotNull(name, "name");
  }

   public UserDao(String name, int unused) {
      this(name);
  }

    /**
     * kind 1: target is a rewinder over the stream using the pool, first the pool, second the
     * parsers; pool and parsers must be non-null.
     */
    public UserDao(ArrayPool arrayPool, InputStream stream, List parsers) {
        this.kind = 1;
        CheckUtil.checkNotNull(arrayPool);
        this.first = arrayPool;
        CheckUtil.checkNotNull(parsers);
        this.second = parsers;
        this.target = new FileDescriptorRewinder(stream, arrayPool);
    }

    /**
     * kind 2 arranges the fields differently from kind 1, with the pool in target, parsers in
     * first and the descriptor rewinder in second, which is why the readers below switch on kind.
     */
    public UserDao(ParcelFileDescriptor descriptor, List parsers, ArrayPool arrayPool) {
        this.kind = 2;
        CheckUtil.checkNotNull(arrayPool);
        this.target = arrayPool;
        CheckUtil.checkNotNull(parsers);
        this.first = parsers;
        this.second = new FileDescriptorRewinder(descriptor);
    }

  /**
   * kind 1 resets the stream first, so repeated calls, such as a bounds-only pass then a full
   * decode, each start from the beginning; every other kind, including the default 0, decodes
   * straight from the descriptor.
   */
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    switch (kind) {
      case 1:{

        FileDescriptorRewinder stream=(FileDescriptorRewinder)target;
        ((RewindableStream) stream.stream).reset();
        return BitmapFactory.decodeStream((RewindableStream) stream.stream, null, options);
      }
      default:{
       return BitmapFactory.decodeFileDescriptor(((FileDescriptorRewinder)second).getDescriptor().getFileDescriptor(), null, options);
     }


    }
  }

  /**
   * kind 1 rewinds the shared stream and leaves the parser loop to ImageTypeParser. Otherwise each
   * parser gets its own new stream over the descriptor, closed after its attempt, and the first
   * result other than UNKNOWN is returned; with no parsers, or none that recognise the data, the
   * result is UNKNOWN.
   */
  public ImageHeaderParser$ImageType parseImageType() throws IOException {
     switch (kind){
       case 1:{

         List parsers = (List)second;
         FileDescriptorRewinder rewinder=(FileDescriptorRewinder)  target;
         ((RewindableStream) rewinder.stream).reset();
         RewindableStream stream = (RewindableStream) rewinder.stream;
         return ImageTypeParser.getType((ArrayPool) first, stream, parsers);
       }
       default:{
         List imageHeaderParsers = (List)first;
         FileDescriptorRewinder firstRewinder=(FileDescriptorRewinder) second;
         ArrayPool byteArrayPool=(ArrayPool) target;
         int i = 0;
         for(int size = imageHeaderParsers.size(); i < size; ++i) {
           ImageHeaderParser imageHeaderParser = (ImageHeaderParser)imageHeaderParsers.get(i);
           RewindableStream is = null;

           ImageHeaderParser$ImageType type;
           try {
             is = new RewindableStream(new FileInputStream(firstRewinder.getDescriptor().getFileDescriptor()), byteArrayPool);
             type = imageHeaderParser.parse(is);
           } finally {
             if (is != null) {
               try {
                 // A failure while closing is ignored so it cannot replace the parser's result or
                 // exception.
                 is.close();
               } catch (IOException ignored) {
               }
             }

             firstRewinder.getDescriptor();
           }

           if (type != ImageHeaderParser$ImageType.UNKNOWN) {
             return type;
           }
         }
         return ImageHeaderParser$ImageType.UNKNOWN;

       }
     }
  }

  public int kind;


  public Object target;




  public Object first;




  public Object second;


}
