/* Stands in for libweft_networks, the native networks server that NetworksService loads: serve() listens on the given Unix socket and echoes what each client sends. */
/* Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libweft_networks.so weft_networks.c -lpthread */

#include <errno.h>
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static void *echo(void *arg) {
    int client = (int) (intptr_t) arg;
    char buffer[4096];
    ssize_t count;
    while ((count = read(client, buffer, sizeof buffer)) > 0) {
        ssize_t sent = 0;
        while (sent < count) {
            ssize_t n = write(client, buffer + sent, count - sent);
            if (n <= 0) {
                close(client);
                return NULL;
            }
            sent += n;
        }
    }
    close(client);
    return NULL;
}

static void *accept_loop(void *arg) {
    int server = (int) (intptr_t) arg;
    for (;;) {
        int client = accept(server, NULL, NULL);
        if (client < 0) {
            if (errno == EINTR) {
                continue;
            }
            close(server);
            return NULL;
        }
        pthread_t thread;
        if (pthread_create(&thread, NULL, echo, (void *) (intptr_t) client) != 0) {
            close(client);
            continue;
        }
        pthread_detach(thread);
    }
}

static void throw_new(JNIEnv *env, const char *class_name, const char *what, const char *path) {
    char message[512];
    snprintf(message, sizeof message, "%s %s: %s", what, path, strerror(errno));
    jclass type = (*env)->FindClass(env, class_name);
    if (type != NULL) {
        (*env)->ThrowNew(env, type, message);
    }
}

/* Returns once the server listens; it then runs on its own thread for the life of the process. */
JNIEXPORT void JNICALL Java_net_ralvelor_weft_NetworksService_serve(JNIEnv *env, jobject self, jstring socket_path) {
    (void) self;
    if (socket_path == NULL) {
        jclass type = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
        if (type != NULL) {
            (*env)->ThrowNew(env, type, "no socket path");
        }
        return;
    }
    const char *path = (*env)->GetStringUTFChars(env, socket_path, NULL);
    if (path == NULL) {
        return;
    }
    struct sockaddr_un address;
    memset(&address, 0, sizeof address);
    address.sun_family = AF_UNIX;
    if (strlen(path) >= sizeof address.sun_path) {
        errno = ENAMETOOLONG;
        throw_new(env, "java/io/IOException", "socket path", path);
        (*env)->ReleaseStringUTFChars(env, socket_path, path);
        return;
    }
    strcpy(address.sun_path, path);
    int server = socket(AF_UNIX, SOCK_STREAM, 0);
    if (server < 0) {
        throw_new(env, "java/io/IOException", "socket for", path);
    } else if (bind(server, (struct sockaddr *) &address, sizeof address) != 0) {
        throw_new(env, "java/io/IOException", "bind", path);
        close(server);
    } else if (listen(server, 8) != 0) {
        throw_new(env, "java/io/IOException", "listen", path);
        close(server);
    } else {
        pthread_t thread;
        if (pthread_create(&thread, NULL, accept_loop, (void *) (intptr_t) server) != 0) {
            throw_new(env, "java/io/IOException", "server thread for", path);
            close(server);
        } else {
            pthread_detach(thread);
        }
    }
    (*env)->ReleaseStringUTFChars(env, socket_path, path);
}
