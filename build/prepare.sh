#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs, copies the sources that are in the build,
# makes R with Debian's aapt and writes Robolectric's test_config.properties.
# Usage: build/prepare.sh BUILD_DIR
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
B=$(mkdir -p "$1" && cd "$1" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/aar" "$B/generated-sources/r"

# 1. AARs: classes into the class folders, res kept for aapt
res_args=() packages=()
for aar in "$B"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) dir="$B/aar/$name"
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test.*) target="$B/test-classes" ;; *) target="$B/classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$target" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions through its .kotlin_module
      [ -e "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target" 2>/dev/null || true; }
    done
    # aapt v1 does not read <id name="x"/>
    find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  # test AARs have no res for the app; the support library's res duplicates AndroidX's
  case "$name" in androidx.test.*|com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 2. Sources in the build: src/main/java less build/excluded-sources.txt
rm -rf "$B/src-main"; mkdir -p "$B/src-main"
grep -vE '^\s*(#|$)' "$root/build/excluded-sources.txt" > "$B/excluded.lst" || true
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f "$B/excluded.lst" | xargs -r cp --parents -t "$B/src-main")

# 3. R for the app's package, each AAR's package and the code's other R packages
own=com.elravia.base:com.garrolia.basekit:com.MIRIVO.sph:com.mitevia.xsview
extra=$(IFS=:; echo "${packages[*]:+${packages[*]}:}$own")
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
main_res=(); [ -d "$root/src/main/res" ] && main_res=(-S "$root/src/main/res")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${main_res[@]}" "${res_args[@]}" \
  -I "$framework" -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"

# 4. Robolectric reads the built manifest and resources from the test class path
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.elravia.sp
PROPS
