#!/usr/bin/env bash
# Developer check: compiles the whole of src/main/java (build/left-out.txt's files too) in a private build
# folder, and prints the Kotlin and Java errors of the files under the given path prefixes.
#   build/check.sh NAME [PREFIX...]      e.g. build/check.sh p04 com/alleria/onboarding app/signup
# Kotlin errors: /tmp/chk-NAME/kotlin-errors.txt. Java errors (javac over the Java files alone; references
# to Kotlin classes show as missing symbols there): /tmp/chk-NAME/java-errors.txt.
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
name=$1; shift
out=/tmp/chk-$name
mkdir -p "$out"
: > "$out/none.txt"
. "$root/build/compile-slot.sh"
MAVEN_OPTS="-Xmx6g -Xss8m" mvn -o -B -f "$root/app/pom.xml" -Dbuild.dir="$out/target" -Dleft.out="$out/none.txt" compile > "$out/mvn.log" 2>&1
exec 9>&-
grep -E '^\[ERROR\] /.*\.kt: \(' "$out/mvn.log" | sed -E "s#^\[ERROR\] $out/target/selected-sources/##" > "$out/kotlin-errors.txt"
cp_file="$out/cp.txt"
[ -s "$cp_file" ] || mvn -o -q -f "$root/app/pom.xml" -Dbuild.dir="$out/target" dependency:build-classpath -Dmdep.outputFile="$cp_file" >/dev/null 2>&1
src="$out/target/selected-sources"
find "$src" "$root/stubs/sdk" -name '*.java' > "$out/javafiles.txt"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/javac" -cp "$(cat "$cp_file")" \
  -sourcepath "$src:$out/target/generated-sources/r:$root/stubs/sdk" @"$out/javafiles.txt" 2> "$out/javac.log" >/dev/null
awk '/\.java:[0-9]+: error/ {if (e) print e; e=$0; next} /^ *symbol: / {sub(/^ */, ""); e=e"  ["$0"]"} END {if (e) print e}' "$out/javac.log" | sed -E "s#^$src/##" > "$out/java-errors.txt"
echo "kotlin errors: $(wc -l < "$out/kotlin-errors.txt") in all; java errors: $(wc -l < "$out/java-errors.txt") in all"
for p in "$@"; do
  echo "== $p"
  grep -E "^$p" "$out/kotlin-errors.txt" | head -300
  grep -E "^$p" "$out/java-errors.txt" | head -200
done
