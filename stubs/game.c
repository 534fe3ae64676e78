/* Stand-in for libgame, the native cocos2d-x game, which is not part of this project:
 * each modifyfor<item>(flag) prints "<name> true" or "<name> false" through System.out. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, jboolean flag)
{
	char line[64];
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID field = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, field);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	snprintf(line, sizeof line, "%s %s", name, flag ? "true" : "false");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

#define ITEM(name) JNIEXPORT void JNICALL \
	Java_com_gardavan_ldzjjmkx_RsidenFighterAirRaid_##name(JNIEnv *env, jclass cls, jboolean flag) { say(env, #name, flag); }

ITEM(modifyforloginpacks)
ITEM(modifyforlevelpacks)
ITEM(modifyforgameresurrection)
ITEM(modifyforpurchaseshield)
ITEM(modifyforbuymingun)
ITEM(modifyforpurchasesemissile)
ITEM(modifyforunlockfighter)
ITEM(modifyforunlocklevel)
ITEM(modifyforunlockallfighter)
