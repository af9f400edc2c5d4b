#!/usr/bin/env bash
# hotkotlin.sh CLONE main|test FILE... : compile changed Kotlin (then Java) files of a built clone into its
# app/target/classes (main) or app/target/test-classes (test), against the clone's built classes.
set -eu
clone=$(cd "$1" && pwd); kind=$2; shift 2
R=~/.m2/repository; K=$R/org/jetbrains/kotlin
kc="$K/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar:$K/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar:$K/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar:$K/kotlin-reflect/2.1.20/kotlin-reflect-2.1.20.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$(ls $R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8*/kotlinx-coroutines-core-jvm-*.jar $R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.10.2/*.jar 2>/dev/null | head -1):$R/org/jetbrains/annotations/13.0/annotations-13.0.jar"
t=$clone/app/target
cpf=${CP_FILE:-/tmp/tools/cp.txt}  # from: mvn -o -q -pl app dependency:build-classpath -Dmdep.outputFile=FILE
[ -s $cpf ] || { echo "no $cpf"; exit 1; }
cp="$(cat $cpf)"
if [ "$kind" = main ]; then out=$t/classes; ccp="$t/classes:$cp"; else out=$t/test-classes; ccp="$t/test-classes:$t/classes:$cp"; fi
kt=(); jv=()
for f in "$@"; do case "$f" in *.kt) kt+=("$(readlink -f "$f")");; *.java) jv+=("$(readlink -f "$f")");; esac; done
tmp=$(mktemp -d /tmp/hot.XXXX)
if [ ${#kt[@]} -gt 0 ]; then
  java -Xmx4g -Xss8m -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xsuppress-version-warnings -module-name app -Xfriend-paths=$t/classes \
    -Xplugin=$t/compiler-plugins/kotlin-compose-compiler-plugin.jar -Xplugin=$t/compiler-plugins/parcelize-relocated.jar \
    -Xplugin=$K/kotlin-serialization-compiler-plugin/2.1.20/kotlin-serialization-compiler-plugin-2.1.20.jar \
    -cp "$ccp" -d $tmp "${kt[@]}"
  rm -rf $tmp/META-INF
  cp -r $tmp/. $out/
fi
if [ ${#jv[@]} -gt 0 ]; then
  javac -proc:none -nowarn -encoding UTF-8 --release 17 -d $out -cp "$ccp" "${jv[@]}"
fi
rm -rf $tmp
echo "hotkotlin: compiled ${#kt[@]} kt, ${#jv[@]} java into $out"
