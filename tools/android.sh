#!/usr/bin/env bash
# Run by Maven (generate-sources): gathers the sources that are in the build, unpacks the AARs,
# makes R and the resource apk with Debian's aapt, and builds the native engine stand-in.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java minus the files that outside-build.txt names (first word of a line).
rm -rf "$target/in-build-src"
mkdir -p "$target/in-build-src"
{ grep -v '^\s*\(#\|$\)' "$root/outside-build.txt" || true; } | awk '{print $1}' | sed 's|^src/main/java/||' > "$target/outside-paths.txt"
cp -r "$root/src/main/java/." "$target/in-build-src/"
(cd "$target/in-build-src" && xargs -r -d '\n' rm -f < "$target/outside-paths.txt")
# Stand-ins for outside code that can't be had (stubs/java, see README) build with the sources.
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$target/in-build-src/"

# 2. AARs: classes.jar (and libs/*.jar) into target/classes, res/ for aapt.
aar_dir="$target/aar-unpacked"
rm -rf "$target/classes"   # no classes of files that left the build may linger
mkdir -p "$aar_dir" "$target/classes" "$target/test-config/com/android/tools"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$aar_dir/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # This aapt refuses <id name="x"/> in library values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # An AAR without res/ whose classes read R (its R.txt names other libraries' ids) still needs its R.
    if [ ! -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$pkg")
    fi
done

# Test-scope AARs (Robolectric's androidx.test): classes onto the test class path.
for aar in "$target"/aar-test/*.aar; do
    [ -e "$aar" ] && [ ! -e "$target/aar/$(basename "$aar")" ] || continue
    unzip -p "$aar" classes.jar > "$target/test-aar.jar"
    unzip -qo "$target/test-aar.jar" -d "$target/test-config" -x 'META-INF/*' 2>/dev/null || true
done

# 3. R and the resource apk that Robolectric loads.
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets" ) \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" > /dev/null
cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.midadex.midadex
EOF

# 4. The native engine stand-in (stubs/native-lib), loaded by System.loadLibrary("native-lib").
if [ -d "$root/stubs/native-lib" ]; then
    mkdir -p "$target/native"
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" \
        "$root"/stubs/native-lib/*.c -o "$target/native/libnative-lib.so"
fi
